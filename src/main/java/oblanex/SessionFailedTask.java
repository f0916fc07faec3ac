/*
 * Remote call that reports a session as failed to the bound asset service. execute writes the
 * owner token, a Bundle holding only session_id, the shared extras and a CallbackStub into a
 * Parcel, and sends it through the owner's proxy as transaction 9. Unlike ChunkTask's descriptor
 * request, a RemoteException is only logged and the pending holder is not failed.
 */
package oblanex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.tasks.TaggedHolder;
import core.BinderProxy;
import core.ParcelUtil;
import core.RemoteService;
import core.RemoteServiceProxy;
import core.RemoteTask;

public final class SessionFailedTask extends RemoteTask {

	public final ServiceHandle owner;
    public final int sessionId;
    public final TaggedHolder callback;

    /**
     * callback goes to RemoteTask; pendingTasks is the holder the CallbackStub is built with.
     */
    public SessionFailedTask(ServiceHandle service, TaggedHolder callback, int sessionId, TaggedHolder pendingTasks) {
        super(callback);
        this.owner = service;
        this.sessionId = sessionId;
        this.callback = pendingTasks;
    }

    @Override
    public final void execute() {
        ServiceHandle handle = owner;
        try {
            RemoteService service = (RemoteService) handle.holder.boundService;
            String token = handle.token;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            Bundle extras = ServiceHandle.buildExtras();
            CallbackStub stub = new CallbackStub(handle, callback);
            BinderProxy proxy = (RemoteServiceProxy) service;
            Parcel data = proxy.obtainData();
            data.writeString(token);
            int marker = ParcelUtil.value;
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(stub);
            proxy.transact(9, data);
        } catch (RemoteException e) {
            ServiceHandle.logger.error("notifySessionFailed");
        }
    }
}
