package app.serialization;

import F3.s_2;

import J3.t_2;

import app.serialization2.ClassValueSupport;

public abstract class DefaultSerializers {

    public static final a1.a_2 firstLoader;

    public static final a1.a_2 secondLoader;

    public static final a1.a_2 thirdLoader;

    public static final a1.a_2 fourthLoader;

    // The flag m.a picks which variant of each loader is built
    static {
        // The flag is read once per loader during class initialization. Since the fields are
        // final, changing m.a later does not rebuild them. The first two loaders take 6 or 8, and
        // the last two take 7 or 9.
        s_2 firstSource = new s_2(14);
        if (ClassValueSupport.available) {
            firstLoader = new a1.a_2(firstSource, 6);
        } else {
            firstLoader = new a1.a_2(firstSource, 8);
        }

        s_2 secondSource = new s_2(15);
        if (ClassValueSupport.available) {
            secondLoader = new a1.a_2(secondSource, 6);
        } else {
            secondLoader = new a1.a_2(secondSource, 8);
        }

        t_2 thirdSource = new t_2(8);
        if (ClassValueSupport.available) {
            thirdLoader = new a1.a_2(thirdSource, 7);
        } else {
            thirdLoader = new a1.a_2(thirdSource, 9);
        }

        t_2 fourthSource = new t_2(9);
        if (ClassValueSupport.available) {
            fourthLoader = new a1.a_2(fourthSource, 7);
        } else {
            fourthLoader = new a1.a_2(fourthSource, 9);
        }
    }
}
