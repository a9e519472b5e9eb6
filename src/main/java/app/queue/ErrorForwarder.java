package app.queue;

import app.core.ErrorCallback;

    /**
     * Passes every error, unfiltered, to LastErrorHolder.handleError with the stored owner.
     */
    public final class ErrorForwarder implements ErrorCallback {
        public final LastErrorHolder owner;

        public ErrorForwarder(LastErrorHolder owner) {
            this.owner = owner;
        }

        @Override
        public final void onError(Exception e) {
            LastErrorHolder.handleError(this.owner, e);
        }
    }
