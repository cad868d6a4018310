package app.serialization;

public abstract class DefaultSerializers {

    public static final SerializerCache firstLoader;

    public static final SerializerCache secondLoader;

    public static final SerializerCache thirdLoader;

    public static final SerializerCache fourthLoader;

    // The flag ClassValueSupport.available picks which variant of each loader is built
    static {
        // The flag is read once per loader during class initialization. Since the fields are
        // final, changing it later does not rebuild them. The first two loaders take 6 or 8, and
        // the last two take 7 or 9.
        ClassSerializerFactory firstSource = new ClassSerializerFactory(14);
        if (ClassValueSupport.available) {
            firstLoader = new SerializerCache(firstSource, 6);
        } else {
            firstLoader = new SerializerCache(firstSource, 8);
        }

        ClassSerializerFactory secondSource = new ClassSerializerFactory(15);
        if (ClassValueSupport.available) {
            secondLoader = new SerializerCache(secondSource, 6);
        } else {
            secondLoader = new SerializerCache(secondSource, 8);
        }

        ParametrizedSerializerFactory thirdSource = new ParametrizedSerializerFactory(8);
        if (ClassValueSupport.available) {
            thirdLoader = new SerializerCache(thirdSource, 7);
        } else {
            thirdLoader = new SerializerCache(thirdSource, 9);
        }

        ParametrizedSerializerFactory fourthSource = new ParametrizedSerializerFactory(9);
        if (ClassValueSupport.available) {
            fourthLoader = new SerializerCache(fourthSource, 7);
        } else {
            fourthLoader = new SerializerCache(fourthSource, 9);
        }
    }
}
