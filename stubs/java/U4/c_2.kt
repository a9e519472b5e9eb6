// Stand-in for the rate-app dialog library's feedback listener (minified as U4.c_2), which no
// registry serves: it gets the text the user wrote in the dialog.
package U4

interface c_2 {
    fun r(rate: String)
}
