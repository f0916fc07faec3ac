/*
 * Declares the asset pack operations a client can call: two return Tasks, for chunk descriptors
 * and pack states, while the rest are fire-and-forget notices about sessions, chunks, pack names
 * and errors.
 */
package oblanex;

import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.Task;

public interface AssetPackService {

	Task fetchChunkDescriptor(int sessionId,
			int chunkIndex, String moduleName, String sliceId);

	Task fetchPackStates(HashMap states);

	void cancelSession(int sessionId);

	void resetState();

	void notifyChunkTransferred(int sessionId, int chunkIndex, String moduleName, String sliceId);

	void notifyPackNames(List packNames);

	void notifyError(int sessionId, String moduleName);
}
