/*
 * On connection, gets a monitor service interface from the binder, either the local object or a
 * RaceApi proxy. It then makes one transaction to fetch a string, stores the processed result in
 * POBMonitor.monitorData and loads the monitor module. A RemoteException is logged and leaves the
 * data unchanged, and disconnection does nothing.
 */
package rennetor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.monitor.POBMonitor;

public final class MonitorServiceConnection implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int marker = MonitorServiceStub.initMarker;
        EventLog service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the service object itself only when it lives in this
            // process; otherwise the binder is wrapped in a proxy.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.pubmatic.sdk.monitor.IPOBMonitorService");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof EventLog)) {
                service = new RaceApi(iBinder);
            } else {
                service = (EventLog) iInterfaceQueryLocalInterface;
            }
        }
        try {
            RaceApi raceApi = (RaceApi) service;
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            String string;
            try {
                parcelObtain.writeInterfaceToken("com.pubmatic.sdk.monitor.IPOBMonitorService");
                raceApi.remote.transact(1, parcelObtain, parcelObtain2, 0);
                // readException must run before readString, so that an exception written back by
                // the service is thrown here instead of being read as the reply text.
                parcelObtain2.readException();
                string = parcelObtain2.readString();
            } finally {
                // Both parcels are recycled in finally, even when transact or a read throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
            POBMonitor.monitorData = POBMonitor.process(string);
            POBMonitor.loadMonitorModule();
        } catch (RemoteException e) {
            POBLog.error("POBMonitor", e.getMessage());
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
