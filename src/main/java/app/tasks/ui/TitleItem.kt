/*
 * Holds the text of one section header row in the task list.
 */
package app.tasks.ui

data class TitleItem(val title: String)
