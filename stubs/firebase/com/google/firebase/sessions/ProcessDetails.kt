// Stand-in for firebase-sessions' ProcessDetails (com.google.firebase:firebase-sessions), which no
// registry here serves: the details of one running process, as app.util2.CommonUtils lists them.
package com.google.firebase.sessions

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
