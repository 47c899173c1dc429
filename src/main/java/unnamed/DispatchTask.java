/*
 * Packs several unrelated small jobs into one class: each constructor stores its two arguments in
 * untyped slots and sets a kind number from 0 to 7, and each interface method casts the slots back
 * according to that kind. attachCompleter starts camera initialization, chains provider
 * initialization, or hands a surface to a preview request, and returns a label. dispatchResult
 * settles a completion source, while apply and execute run event-table queries through
 * TransportStorage. A kind-4 execute builds a kind-6 task and runs it through
 * storage.runOperation, so the two are used as a pair.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.Surface;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DispatchTask implements Task2, CompleterAttachable, SqlOperation {
    /**
     * Chooses the branch inside each method. It is set once by the constructor that was called.
     */
    public final int kind;
    /**
     * first and second hold the constructor arguments as plain objects, so a method must only be
     * called on a task built by the constructor it expects, or its casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(CaptureRequestParams params, RequestTarget target) {
        kind = 0;
        first = params;
        second = target;
    }

    public DispatchTask(CameraXInitializer initializer, Context context) {
        kind = 1;
        first = initializer;
        second = context;
    }

    public DispatchTask(CameraProviderState state, CameraXInitializer initializer) {
        kind = 2;
        first = state;
        second = initializer;
    }

    public DispatchTask(PreviewSurfaceOwner owner, Surface surface) {
        kind = 3;
        first = owner;
        second = surface;
    }

    public DispatchTask(StorageHolder holder, AbstractKey key) {
        kind = 4;
        first = holder;
        second = key;
    }

    public DispatchTask(StorageHolder holder, Iterable<Long> ids) {
        kind = 5;
        first = holder;
        second = ids;
    }

    public DispatchTask(TransportStorage storage, AbstractKey key) {
        kind = 6;
        first = storage;
        second = key;
    }

    public DispatchTask(CompletionSource completionSource, OpenCameraListener openCameraListener) {
        kind = 7;
        first = completionSource;
        second = openCameraListener;
    }

    @Override
    public Object attachCompleter(CallbackCompleter.CompleterHandle completer) {
        // Kinds 1 and 2 have their own branches; any other kind takes the default branch, which
        // expects the kind-3 pair of preview owner and surface.
        switch (kind) {
            case 1: {
                CameraXInitializer initializer = (CameraXInitializer) first;
                Context context = (Context) second;
                Executor executor = initializer.executor;
                // Read from the elapsed-realtime clock, which wall-clock changes do not move, and
                // handed to the init task together with the completer it must eventually complete.
                long initStartTime = SystemClock.elapsedRealtime();
                executor.execute(new InitializeCameraTask(initializer, context, executor, completer, initStartTime));
                return "CameraX initInternal";
            }
            case 2: {
                CameraProviderState cameraProviderState2 = (CameraProviderState) first;
                CameraXInitializer cameraXInitializer = (CameraXInitializer) second;
                // pendingFuture is read and chained while holding the state's lock, so it cannot
                // change between the read and the chaining.
                synchronized (cameraProviderState2.lock) {
                    // InitFunction runs on the io executor after the pending future finishes; the
                    // resulting chained future is what the callback observes.
                    ChainedFuture cameraXInstanceFuture = ChainedFuture.from(cameraProviderState2.pendingFuture)
                            .transform(new InitFunction(cameraXInitializer), ExecutorHolder.ioExecutor());
                    InitCallback callback = new InitCallback(cameraProviderState2, completer, cameraXInitializer);
                    Executor executor = ExecutorHolder.ioExecutor();
                    FutureCallbackBinding binding = new FutureCallbackBinding(cameraXInstanceFuture, callback);
                    // The listener goes on the underlying delegate; the binding passes the
                    // future's outcome to InitCallback, which also holds the completer.
                    cameraXInstanceFuture.delegate.addListener(binding, executor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            default: {
                PreviewSurfaceOwner previewSurfaceOwner = (PreviewSurfaceOwner) first;
                Surface surface = (Surface) second;
                Objects.requireNonNull(previewSurfaceOwner);
                Logs.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = previewSurfaceOwner.request;
                Executor executor = ExecutorHolder.ioExecutor();
                // Checked here because the lambda below captures the completer and would otherwise
                // fail only later, on the executor.
                Objects.requireNonNull(completer);
                // Whatever result the request reports for this surface completes the completer
                // unchanged.
                request.provideSurface(surface, executor, result -> completer.complete(result));
                return "provideSurface[request=" + previewSurfaceOwner.request + " surface=" + surface + "]";
            }
        }
    }

    /**
     * Used by kind 7. A non-null exception fails the source; otherwise the stored listener itself
     * becomes the result.
     */
    public void dispatchResult(Exception exception) {
        CompletionSource completionSource = (CompletionSource) first;
        OpenCameraListener openCameraListener = (OpenCameraListener) second;
        if (exception != null) {
            completionSource.setException(exception);
        } else {
            completionSource.setResult(openCameraListener);
        }
    }

    @Override
    public Object apply(Object db) {
        TransportStorage storage = (TransportStorage) first;
        AbstractKey backendName = (AbstractKey) second;
        SQLiteDatabase dbRef = (SQLiteDatabase) db;
        Logger2 logger = TransportStorage.LOGGER;
        Long contextId = storage.findContextId(dbRef, backendName);
        if (contextId == null) {
            return Boolean.FALSE;
        } else {
            return (Boolean) TransportStorage.tryWithCursor(storage.writableDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorMappers.EXISTS);
        }
    }

    @Override
    public Object execute() {
        // Kind 4 takes the first branch, and any other kind deletes by ids as kind 5 does.
        switch (kind) {
            case 4: {
                StorageHolder holder = (StorageHolder) first;
                AbstractKey backendName = (AbstractKey) second;
                TransportStorage storage = (TransportStorage) holder.storage;
                // The Boolean from the wrapped kind-6 task is unboxed and then autoboxed again as
                // the Object result.
                return ((Boolean) storage.runOperation(new DispatchTask(storage, backendName))).booleanValue();
            }
            default: {
                StorageHolder holder = (StorageHolder) first;
                Iterable<Long> idRefs = (Iterable<Long>) second;
                TransportStorage storage = (TransportStorage) holder.storage;
                Objects.requireNonNull(storage);
                // Only the first element is probed. An empty iterable issues no statement and
                // returns null just like a real delete.
                if (idRefs.iterator().hasNext()) {
                    String statement = MessageBuilder.begin("DELETE FROM events WHERE _id in ").append(TransportStorage.joinIds(idRefs)).toString();
                    storage.writableDatabase().compileStatement(statement).execute();
                }
                return null;
            }
        }
    }
}
