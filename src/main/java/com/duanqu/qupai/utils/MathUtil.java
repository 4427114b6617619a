/*
 * Small numeric helpers: clamping, a Gaussian density, power-of-two alignment, a sign function and
 * a recursive binary search over ascending float arrays.
 */
package com.duanqu.qupai.utils;

public class MathUtil {

    public static float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Normal probability density with mean 0 and standard deviation sigma, evaluated at x.
     */
    public static double gaussian(double sigma, double x) {
        double scale = 1 / (sigma * Math.sqrt(2 * Math.PI));
        double exp = -(x * x) / (2 * sigma * sigma);
        return scale * Math.exp(exp);
    }

    /**
     * Rounds i up to a multiple of n when n is a power of two: align2(13, 8) is (13+7) & ~7, which
     * is 16.
     */
    public static int align2(int i, int n) {
        return (i + n - 1) & ~(n - 1);
    }

    public static int signum(long val) {
        return (val == 0 ? 0 : (val < 0 ? -1 : 1));
    }
    
    public static float getSuitableIndex(float[] arr,float value){
        value = Math.min(value, arr[arr.length-1]);
        float min = Float.MAX_VALUE;
        int index = 0;
        for(int i = 0 , n = arr.length ; i < n ; i++ ){
            float diff = Math.abs(arr[i] - value);
            if(diff < min){
                min = diff;
                index = i;
            }
        }
        return arr[index];
    }
    // 只能传入 从小到大 排序 的arr
    public static int binSearch(final float[] arr , final int start,final int end , final float target){
        // Matches only by exact float equality, otherwise returns -1. With the five scale values,
        // start 0, end 5 and target 0.6, the search narrows 0..5, 0..1, 1..1, then returns -1.
        int middle = (end - start) /2 + start;
        if(middle >= arr.length){
            // 找不到 情况
            return -1;
        }
        if(arr[middle] == target){
            return middle;
        }
        if(start >= end){
            // 找不到 情况
            return -1;
        }

        // 避开重复判断start,end
        if( target > arr[middle] ){
            return binSearch(arr,middle+1,end,target);
        }
        if( target < arr[middle] ){
            return binSearch(arr, start, middle-1, target);
        }
        return -1;
    }
}
