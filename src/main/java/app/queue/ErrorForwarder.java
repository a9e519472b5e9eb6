package app.queue;

import app.core.ErrorCallback;

    /**
     * Passes every error, unfiltered, to BaseMapViewModel.handleError with the stored owner.
     */
    public final class ErrorForwarder implements ErrorCallback {
        public final BaseMapViewModel owner;

        public ErrorForwarder(BaseMapViewModel owner) {
            this.owner = owner;
        }

        @Override
        public final void onError(Exception e) {
            BaseMapViewModel.handleError(this.owner, e);
        }
    }
