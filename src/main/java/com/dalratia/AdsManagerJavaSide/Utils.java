/*
 * Shuffles arrays in place with the Fisher–Yates method, walking from the last index down and
 * swapping each slot with a random one at or below it. Arrays of length 0 or 1 are left unchanged.
 */
package com.dalratia.AdsManagerJavaSide;

import java.util.Random;

public class Utils extends Core {

    protected static String TAG = "Gateway";

    public static void shuffleArray(int[] array) {
        int index, temp;
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            // nextInt(i + 1) yields a value from 0 to i, so a slot may keep its own value. For
            // example, with length 3, i=2 picks from 0..2, then i=1 picks from 0..1.
            index = random.nextInt(i + 1);
            temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    public static void shuffleArray(AdNetwork[] array) {
        int index;
        AdNetwork temp;
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            index = random.nextInt(i + 1);
            temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }
}
