/*
 * Maps a sound file name, including its extension, to the matching raw resource id, returning -1
 * for null or any name not listed. The match is an exact, case-sensitive string switch, so "knob"
 * without ".mp3" also returns -1.
 */
package com.zalrinex.newassameskeyboard.utils;

import com.zalrinex.newassameskeyboard.R;

public final class SoundResourceResolver {

    public static int getRaw(String rawFileName) {
        // Checked first because switching on a null String throws NullPointerException.
        if (rawFileName == null) return -1;

        switch (rawFileName) {
            case "inquisitiveness.mp3":
                return R.raw.inquisitiveness;
            case "get_outta_here.mp3":
                return R.raw.get_outta_here;
            case "samsung_sound.wav":
                return R.raw.samsung_sound;
            case "knob.mp3":
                return R.raw.knob;
            case "tweet.mp3":
                return R.raw.tweet;
            case "blop_mark.wav":
                return R.raw.blop_mark;
            case "worthwhile.mp3":
                return R.raw.worthwhile;
            case "question_raised.mp3":
                return R.raw.question_raised;
            case "credulous.mp3":
                return R.raw.credulous;
            case "clicking.mp3":
                return R.raw.clicking;
            case "through_teeth.mp3":
                return R.raw.through_teeth;
            case "iphone_sound.wav":
                return R.raw.iphone_sound;
            // -1 is not a valid resource id, so callers must check for it before using the result.
            default:
                return -1;
        }
    }


}
