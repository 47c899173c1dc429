package unnamed;

public final class CloseOnZeroListener implements EventCallback {
    public final SafeCloseImageReader owner;

    public CloseOnZeroListener(SafeCloseImageReader reader) {
        this.owner = reader;
    }

    @Override
    public void onEvent(ImageProxy imageProxy) {
        SafeCloseImageReader reader = this.owner;
        // The decrement and the closed check share the reader's lock, so no other thread can
        // change either between them.
        synchronized (reader.lock) {
            reader.outstandingImages--;
            // Close once the reader is marked closed and no images are still out.
            if (reader.closed && reader.outstandingImages == 0) {
                reader.close();
            }
        }
    }
}
