// Stand-in for an obfuscated string helper (named in the AppLovin SDK's package): appends a number to a text.
package com.applovin.impl;

public class A_2 {
    public static String g(int number, String text) {
        return text + number;
    }
}
