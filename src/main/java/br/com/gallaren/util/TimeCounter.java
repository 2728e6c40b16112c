/*
 * Measures elapsed time in milliseconds: start records a nanosecond timestamp and finish
 * overwrites intervalTime with the time since then, which appendTime can add to. reset copies
 * intervalTime into lastFrameValue, which toString prints rounded to whole milliseconds, and then
 * zeroes the interval.
 */
package br.com.gallaren.util;

import java.util.Locale;

public class TimeCounter {
    /**
     * Set at construction, so calling finish without start measures from object creation.
     */
    private long keyframe = System.nanoTime();

    public float intervalTime = 0.0F;
    public float lastFrameValue = 0.0F;

    public void start()
    {
        keyframe = System.nanoTime();
    }

    public void finish()
    {
        long diff = System.nanoTime() - keyframe;
        // Example: a difference of 2,500,000 ns gives 2.5 ms.
        intervalTime= diff / 1000000.0f;
    }

    public void reset()
    {
        this.lastFrameValue = this.intervalTime;
        intervalTime = 0.0F;
    }

    public void appendTime(float value)
    {
        intervalTime+=value;
    }

    public void appendTime(TimeCounter counter)
    {
        intervalTime+=counter.getTime();
    }

    public void setIntervalTime(float value)
    {
        intervalTime = value;
    }

    public float getTime()
    {
        return intervalTime;
    }

    public void dump(String title)
    {
        System.out.println(title+":"+floatToString(intervalTime,0)+" ms");
    }

    @Override
    public String toString()
    {
        return  floatToString(lastFrameValue,0) +" ms";
    }

    public static String floatToString(float f, int r)
    {

        return String.format(Locale.US, "%."+r+"f",f);
    }


}
