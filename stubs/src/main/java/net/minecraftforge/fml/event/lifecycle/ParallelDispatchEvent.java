// Stand-in for Forge's ParallelDispatchEvent: lifecycle event whose enqueued work the loader runs after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		synchronized (work) {
			work.add(() -> {
				try {
					runnable.run();
					f.complete(null);
				} catch (RuntimeException | Error e) {
					f.completeExceptionally(e);
					throw e;
				}
			});
		}
		return f;
	}

	public <T> CompletableFuture<T> enqueueWork(Supplier<T> work) {
		CompletableFuture<T> f = new CompletableFuture<>();
		enqueueWork(() -> f.complete(work.get()));
		return f;
	}

	/** Stand-in helper for the loader: runs the queued work in order, then forgets it. */
	public void runEnqueuedWork() {
		List<Runnable> copy;
		synchronized (work) {
			copy = new ArrayList<>(work);
			work.clear();
		}
		for (Runnable r : copy)
			r.run();
	}
}
