/*
 * Holds one player's heart-effect state: the remaining steps, the strength, and the scheduler id
 * of the pending task, which stays 0 until it is set.
 */
package de.brivazo.tigerlove;

public class MyPlayer {

    private int duration;
    private int strength;
    private int thread;
    
    public MyPlayer(int duration, int strength) {
        this.duration = duration;
        this.strength = strength;
    }
    
    public void add(int duration, int strength) {
        addDuration(duration);
        addStrength(strength);
    }
    
    public void addDuration(int duration) {
        this.duration+=duration;
    }
    
    public void addStrength(int strength) {
        // Averages the old and new strength and rounds halves up, so 10 and 15 give 12.5, which is
        // stored as 13.
        this.strength = (int) Math.round((this.strength + strength) / 2D);
    }
    
    public void detractDuration() {
        // Called once per scheduled heart, so duration counts the hearts still to come.
        this.duration--;
    }
    
    public int getDuration() {
        return this.duration;
    }

    public int getStrength() {
        return this.strength;
    }
    
    public int getThread() {
        return this.thread;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    public void setStrength(int strength) {
        this.strength = strength;
    }
    
    public void setThread(int thread) {
        this.thread = thread;
    }
    
}
