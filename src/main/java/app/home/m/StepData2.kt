package app.home.m

/**
 * One bar of the Me-tab step charts: its label (a day, a week of the month or a month) and the
 * steps summed into it.
 */
class StepData2(var date: String, var steps: Int)
