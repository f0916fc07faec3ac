/*
 * Remote call that reports one module of a session as completed to the bound asset service.
 * execute builds a Bundle with session_id and module_name, adds ServiceHandle.buildExtras, and
 * sends transaction 7 with a ModuleCallback. That callback carries the session, the module and
 * moduleStatus so the reply can be matched to them. A RemoteException is only logged, leaving the
 * pending holder untouched.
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

public final class ModuleCompletedTask extends RemoteTask {

	public final ServiceHandle owner;
    public final int sessionId;
    public final String moduleName;
    public final TaggedHolder callback;
    public final int moduleStatus;

    public ModuleCompletedTask(ServiceHandle service, TaggedHolder callback, int sessionId, String moduleName, TaggedHolder pendingTasks, int moduleStatus) {
        super(callback);
        this.owner = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        // ModuleCallback receives the pendingTasks argument, not the constructor's callback; the
        // callback goes to RemoteTask.
        this.callback = pendingTasks;
        this.moduleStatus = moduleStatus;
    }

    @Override
    public final void execute() {
        try {
            ServiceHandle handle = this.owner;
            RemoteService service = (RemoteService) handle.holder.boundService;
            String token = handle.token;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            Bundle extras = ServiceHandle.buildExtras();
            ModuleCallback stub = new ModuleCallback(this.owner, this.callback, this.sessionId, this.moduleName, this.moduleStatus);
            BinderProxy proxy = (RemoteServiceProxy) service;
            // Same layout as ChunkTask and SessionFailedTask: token, a 1 and the request Bundle, a
            // 1 and the extras, then the stub.
            Parcel data = proxy.obtainData();
            data.writeString(token);
            int marker = ParcelUtil.value;
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(stub);
            proxy.transact(7, data);
        } catch (RemoteException e) {
            ServiceHandle.logger.error("notifyModuleCompleted");
        }
    }
}
