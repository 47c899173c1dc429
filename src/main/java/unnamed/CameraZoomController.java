/*
 * Bundles several unrelated helpers behind four untyped fields whose contents depend on the
 * constructor used. The helpers create an asset-pack client, apply camera digital zoom through
 * crop regions, run a five-argument database update, chain tasks on an executor, cancel a view
 * transition and evaluate statements. Each method casts the fields to the types that one
 * constructor stores, so calling it on an instance built another way throws ClassCastException. In
 * the zoom code, cropRegion is the region put on requests, and previousCropRegion is the region
 * whose capture result completes the pending callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CameraZoomController implements ZoomImpl, CancelListener, Provider {
    public final Object host;
    public Object cropRegion;
    public Object callback;
    public Object previousCropRegion;

    public CameraZoomController(Provider contextProvider, Provider packProvider, Provider storeProvider,
            Provider schedulerProvider) {
        this.host = contextProvider;
        this.cropRegion = packProvider;
        this.callback = storeProvider;
        this.previousCropRegion = schedulerProvider;
    }

    @Override
    public Object get() {
        // Used with the four-Provider constructor. Each provider's get() is called again on every
        // call.
        Context context = ((ContextProvider) (Provider) this.host).getContext();
        return new AssetPackClient(context,
                (com.google.android.play.core.assetpacks.c) ((Provider) this.cropRegion).get(),
                (AssetPackStore) ((Provider) this.callback).get(),
                (AssetPackScheduler) ((Provider) this.previousCropRegion).get());
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // A capture result completes the pending callback with null only when its request carried
        // a crop region equal to previousCropRegion. After a match both fields are cleared, so
        // later results do nothing.
        if (this.callback != null) {
            CaptureRequest captureRequest = totalCaptureResult.getRequest();
            Rect rect = captureRequest == null ? null : (Rect) captureRequest.get(CaptureRequest.SCALER_CROP_REGION);
            if (this.previousCropRegion != null && ((Rect) this.previousCropRegion).equals(rect)) {
                ((CallbackCompleter.CompleterHandle) this.callback).set(null);
                this.callback = null;
                this.previousCropRegion = null;
            }
        }
    }

    @Override
    public void addRequestOption(CaptureRequestParams builder) {
        // With no crop region set, requests are left without one rather than given a default.
        if (this.cropRegion != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, (Rect) this.cropRegion);
        }
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public float getMaxZoom() {
        // Clamps the reported maximum to at least 1.0. A missing value or 0.5 gives 1.0, while 4.0
        // is returned unchanged.
        Float maxZoom = (Float) ((CharacteristicsCompat) this.host).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        return maxZoom.floatValue() < 1.0f ? 1.0f : maxZoom.floatValue();
    }

    @Override
    public void resetZoom() {
        // Dropping both regions stops addRequestOption from setting a region and stops
        // onCaptureResult from matching. A pending callback is failed rather than left waiting.
        this.previousCropRegion = null;
        this.cropRegion = null;
        if (this.callback != null) {
            CameraErrors.fail("Camera is not active.", (CallbackCompleter.CompleterHandle) this.callback);
            this.callback = null;
        }
    }

    public void bindAndUpdate(String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg) {
        ((Database) this.host).assertNotSuspendingTransaction();
        // Acquires the update statement that the Database constructor stores. Parameters are
        // 1-based and bound in argument order, and a null argument is bound as SQL NULL.
        SqlStatement statement = ((SharedStatement) this.callback).acquire();
        if (firstArg == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, firstArg);
        }

        if (secondArg == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, secondArg);
        }

        if (thirdArg == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, thirdArg);
        }

        if (fourthArg == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fourthArg);
        }

        if (fifthArg == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fifthArg);
        }

        Database room = (Database) this.host;
        room.assertNotMainThread();
        // On any throwable, the transaction is ended without being marked successful, the
        // statement is released, and the throwable is rethrown.
        room.beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((Database) this.host).setTransactionSuccessful();
        } catch (Throwable e) {
            ((Database) this.host).endTransaction();
            ((SharedStatement) this.callback).release(statement);
            throw e;
        }
        ((Database) this.host).endTransaction();
        SharedStatement sharedStatement = (SharedStatement) this.callback;
        // Only the cached statement is marked as free again.
        if (statement == sharedStatement.statement) {
            sharedStatement.inUse.set(false);
        }
    }

    public boolean isMarkedOnThread() {
        // An unset thread-local reads as null, so only a thread holding Boolean.TRUE reports true.
        return Boolean.TRUE.equals(((ThreadLocal<Boolean>) this.previousCropRegion).get());
    }

    public Task chainTask(Callable callable) {
        // Reading and replacing the tail happen under one lock, so concurrent callers each
        // continue a different tail. The returned task runs the callable, and the stored tail
        // continues from it, so the next callable is chained behind this one.
        synchronized (this.callback) {
            Task task = ((Task) this.cropRegion).continueWith(
                    (Executor) this.host,
                    new CallableContinuation(this, callable));
            this.cropRegion = task.continueWith(
                    (Executor) this.host,
                    new ChainContinuation(this));
            return task;
        }
    }

    public Task chainTaskDirect(Callable callable) {
        synchronized (this.callback) {
            // Chains the same way as chainTask, but builds the result task itself instead of
            // calling continueWith on the tail.
            Task tail = (Task) this.cropRegion;
            Executor executor = (Executor) this.host;
            CallableContinuation continuation = new CallableContinuation(this, callable);
            com.google.android.gms.tasks.j tailImpl = (com.google.android.gms.tasks.j) tail;
            com.google.android.gms.tasks.j task = new com.google.android.gms.tasks.j();
            // Registers the continuation directly on the current tail task.
            tailImpl.b.a(new ContinuationListener(executor, continuation, task, 1));
            tailImpl.o();
            this.cropRegion = task.continueWith(
                    (Executor) this.host,
                    new ChainContinuation(this));
            return task;
        }
    }

    /**
     * Used with the animation constructor. It stops the view's animation, lets the parent finish
     * its transition of that view, and then reports completion.
     */
    @Override
    public void onCancel() {
        ((View) this.host).clearAnimation();
        ((ViewGroup) this.cropRegion).endViewTransition(
                (View) this.host);
        ((TransitionCallback) this.callback).complete();
    }

    public ResultWrapper evaluateStatements(
            ContextHolder contextHolder,
            Statement... statements) {
        // Returns only the last statement's result, and ResultWrapper.EMPTY when there are no
        // statements. Command and expression results are evaluated against the given context.
        // Other results are returned as converted.
        ResultWrapper result = ResultWrapper.EMPTY;
        for (Statement statement : statements) {
            result = StatementConverter.convert(statement);
            com.google.android.gms.internal.measurement.f0.e((ContextHolder) this.callback);

            if (result instanceof CommandResult || result instanceof ExpressionResult) {
                result = ((Evaluator) this.host).evaluate(
                        contextHolder,
                        result);
            }
        }

        return result;
    }

    public CameraZoomController() {
        // callback is the root context and cropRegion is a child of it. previousCropRegion is
        // created before the require function, which is built on it.
        this.host = new Evaluator(21);
        this.callback = new ContextHolder(null, (Evaluator) this.host);
        this.cropRegion = ((ContextHolder) this.callback).createChild();
        this.previousCropRegion = new ParameterStore();
        ((ContextHolder) this.callback).define("require",
                new RequireFunction((ParameterStore) this.previousCropRegion));
        Callable platformFactory = PlatformModule::new;
        ((ParameterStore) this.previousCropRegion).factories.put("internal.platform",
                platformFactory);
        ((ContextHolder) this.callback).define("runtime.counter",
                new NumberValue((double) 0));
    }

    public CameraZoomController(Database database) {
        this.host = database;
        this.cropRegion = new DaoInsertAdapter(this, database);
        this.callback = new DaoUpdateStatement(this, database);
        this.previousCropRegion = new DaoDeleteStatement(this, database);
    }

    public CameraZoomController(CharacteristicsCompat characteristics) {
        this.cropRegion = null;
        this.previousCropRegion = null;
        this.host = characteristics;
    }

    /**
     * callback is a fresh lock object for chainTask. The executor receives a ThreadMarker for this
     * instance during construction.
     */
    public CameraZoomController(Executor executor) {
        this.cropRegion = com.google.android.gms.tasks.c.d(null);
        this.callback = new Object();
        this.previousCropRegion = new ThreadLocal<>();
        this.host = executor;
        executor.execute(new ThreadMarker(this));
    }

    public CameraZoomController(AnimationInfo animationInfo, View view, ViewGroup viewGroup,
            TransitionCallback transitionCallback) {
        this.previousCropRegion = animationInfo;
        this.host = view;
        this.cropRegion = viewGroup;
        this.callback = transitionCallback;
    }
}
