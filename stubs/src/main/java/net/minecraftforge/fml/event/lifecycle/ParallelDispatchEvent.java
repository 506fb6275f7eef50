// Stand-in for Forge's ParallelDispatchEvent: lifecycle event whose enqueued work the loader runs after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		work.add(() -> {
			runnable.run();
			f.complete(null);
		});
		return f;
	}

	/** Stand-in helper for the loader: runs the queued work in order, then forgets it. */
	public void runEnqueuedWork() {
		List<Runnable> copy = new ArrayList<>(work);
		work.clear();
		copy.forEach(Runnable::run);
	}
}
