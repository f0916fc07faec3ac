/*
 * Remote call that carries one chunk's identity (session, module, slice and chunk number) to the
 * bound asset service, in one of two modes chosen by operation. Both modes pack the same Bundle,
 * add the shared extras from ServiceHandle.buildExtras, attach a binder callback and send a
 * transaction through the owner's proxy. They differ in transaction code, callback type and
 * failure handling. The pendingTasks holder is kept for the callback stub, while the constructor's
 * callback argument goes to RemoteTask.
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

public final class ChunkTask extends RemoteTask {

	/**
	 * 0 selects the chunk-transferred notice (transaction 6); any other value selects the
	 * descriptor request (transaction 11).
	 */
	public final int operation;
    public final TaggedHolder callback;
    public final ServiceHandle owner;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;

    public ChunkTask(ServiceHandle service, TaggedHolder callback, int sessionId, String moduleName, String sliceId, int chunkNumber, TaggedHolder pendingTasks, int operation) {
        super(callback);
        this.operation = operation;
        this.owner = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = pendingTasks;
    }

    @Override
    public final void execute() {
        TaggedHolder pendingTasks;
        String packName;
        String sliceId;
        int chunkNumber;
        int sessionId;
        switch (operation) {
            case 0:
                pendingTasks = callback;
                sliceId = this.sliceId;
                chunkNumber = this.chunkNumber;
                packName = this.moduleName;
                sessionId = this.sessionId;
                try {
                    RemoteService service = (RemoteService) owner.holder.boundService;
                    String token = owner.token;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", packName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle extras = ServiceHandle.buildExtras();
                    CallbackStub stub = new CallbackStub(owner, pendingTasks);
                    BinderProxy proxy = (RemoteServiceProxy) service;
                    // Parcel layout: owner token, a 1 followed by the request Bundle, a 1 followed
                    // by the extras Bundle, then the callback binder. A Parcel is read back
                    // positionally, so this order must not change.
                    Parcel data = proxy.obtainData();
                    data.writeString(token);
                    int marker = ParcelUtil.value;
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    // The stub is built with owner and pendingTasks so the service's reply can
                    // reach them.
                    data.writeStrongBinder(stub);
                    proxy.transact(6, data);
                } catch (RemoteException e) {
                    ServiceHandle.logger.error("notifyChunkTransferred");
                }
                break;
            default:
                pendingTasks = callback;
                sliceId = this.sliceId;
                chunkNumber = this.chunkNumber;
                packName = this.moduleName;
                sessionId = this.sessionId;
                try {
                    RemoteService service = (RemoteService) owner.holder.boundService;
                    String token = owner.token;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", packName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle extras = ServiceHandle.buildExtras();
                    // A DescriptorCallback, rather than a CallbackStub, handles the reply to a
                    // descriptor request.
                    DescriptorCallback stub = new DescriptorCallback(owner, pendingTasks);
                    BinderProxy proxy = (RemoteServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    data.writeString(token);
                    int marker = ParcelUtil.value;
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    data.writeStrongBinder(stub);
                    proxy.transact(11, data);
                } catch (RemoteException e) {
                    ServiceHandle.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{packName, sliceId, chunkNumber, sessionId});
                    pendingTasks.setException(new RuntimeException(e));
                }
                break;
        }
    }
}
