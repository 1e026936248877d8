package app.search

// The end action of a collapse that needs nothing done afterwards.
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
