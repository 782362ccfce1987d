package com.rm.game.step.home.step.bean;

/**
 * One day's steps in table StepData of database RMGameStepCount: today is the day as
 * "yyyy-MM-dd", step the count as text.
 */
public class StepData {
    private String today;
    private String step;

    public StepData() {
    }

    public StepData(String today, String step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
