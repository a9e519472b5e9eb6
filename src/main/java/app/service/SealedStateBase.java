/*
 * Forms an abstract base with a private constructor. SealedStateImpl is its singleton subtype.
 */
package app.service;

public abstract class SealedStateBase {
    private SealedStateBase() {
    }

    public static final class SealedStateImpl extends SealedStateBase {
        public static final SealedStateImpl INSTANCE = new SealedStateImpl();

        private SealedStateImpl() {
            super(0);
        }
    }

    /**
     * The int argument is ignored; this constructor only chains to the private one.
     */
    public SealedStateBase(int marker) {
        this();
    }
}
