package di;

import inject.ValueProvider;

/**
 * What a factory passes on to the object it builds: each input's value, except that a late-bound
 * DelegateProvider is passed on as the provider itself, so graphs that depend on each other can
 * be built (the value is read when it is needed, after binding).
 */
public final class Inputs {

    private Inputs() {
    }

    public static Object[] resolve(ValueProvider<?>... inputs) {
        Object[] values = new Object[inputs.length];
        for (int index = 0; index < inputs.length; index++) {
            ValueProvider<?> input = inputs[index];
            values[index] = input instanceof DelegateProvider ? input : input.get();
        }
        return values;
    }
}
