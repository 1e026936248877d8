package app.util

// The Kotlin names of ViewUtils' list helpers, as the repositories call them.

fun List<*>.containsSameElements(anotherList: List<*>) = ViewUtils.containsSameElements(this, anotherList)

fun joinWithCommas(list: List<*>): String = ViewUtils.joinWithCommas(list)

fun listOfArgs(vararg elements: Any?): List<*> = ViewUtils.listOfArgs(*elements)
