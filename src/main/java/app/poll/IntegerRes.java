/*
 * Declares eight public static int fields whose values run consecutively from 0x7f100000 to
 * 0x7f100007 in name order; none is final, so any code may overwrite them at run time.
 */
package app.poll;

public abstract class IntegerRes {
    public static int integerValue1 = 0x7f100000;
    public static int integerValue2 = 0x7f100001;
    public static int integerValue3 = 0x7f100002;
    public static int integerValue4 = 0x7f100003;
    public static int integerValue5 = 0x7f100004;
    public static int integerValue6 = 0x7f100005;
    public static int integerValue7 = 0x7f100006;
    public static int integerValue8 = 0x7f100007;
}
