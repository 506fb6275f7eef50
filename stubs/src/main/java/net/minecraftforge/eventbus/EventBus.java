// Stand-in for Forge's EventBus: keeps listeners (annotated methods and lambdas) and dispatches posted events to the
// ones whose event type (and generic type, for GenericEvents) matches, by priority then registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.IGenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private static final AtomicLong SEQ = new AtomicLong();

	private final String name;
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private volatile boolean shutdown;

	public EventBus() {
		this("bus");
	}

	public EventBus(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "EventBus[" + name + "]";
	}

	/** One registered listener. eventType null: a lambda whose type is learnt from the casts it accepts. */
	private static final class Listener {
		final Object owner;
		final EventPriority priority;
		final boolean receiveCanceled;
		final Class<?> eventType;
		final Type genericFilter;
		final Consumer<Event> target;
		final long seq = SEQ.incrementAndGet();
		final Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();
		final String description;

		Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> target, String description) {
			this.owner = owner;
			this.priority = priority;
			this.receiveCanceled = receiveCanceled;
			this.eventType = eventType;
			this.genericFilter = genericFilter;
			this.target = target;
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}

	@Override
	public void register(Object target) {
		if (target instanceof Class<?> clazz) {
			registerClass(clazz);
		} else {
			registerObject(target);
		}
	}

	private void registerClass(Class<?> clazz) {
		for (Method m : clazz.getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class))
				continue;
			if (!Modifier.isStatic(m.getModifiers()))
				throw new IllegalArgumentException("Expected @SubscribeEvent method " + m + " to be static because register() was called with a class type");
			addMethod(clazz, null, m);
		}
	}

	private void registerObject(Object obj) {
		for (Method m : obj.getClass().getMethods()) {
			if (Modifier.isStatic(m.getModifiers()))
				continue;
			if (!isAnnotatedInHierarchy(obj.getClass(), m))
				continue;
			addMethod(obj, obj, m);
		}
	}

	private static boolean isAnnotatedInHierarchy(Class<?> cls, Method m) {
		if (m.isAnnotationPresent(SubscribeEvent.class))
			return true;
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Method d = c.getDeclaredMethod(m.getName(), m.getParameterTypes());
				if (d.isAnnotationPresent(SubscribeEvent.class))
					return true;
			} catch (NoSuchMethodException ignored) {
			}
			for (Class<?> i : c.getInterfaces()) {
				try {
					if (i.getMethod(m.getName(), m.getParameterTypes()).isAnnotationPresent(SubscribeEvent.class))
						return true;
				} catch (NoSuchMethodException ignored) {
				}
			}
		}
		return false;
	}

	private void addMethod(Object owner, Object instance, Method m) {
		Class<?>[] params = m.getParameterTypes();
		if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length
					+ " arguments. Event handler methods must require a single argument whose type is a subtype of Event");
		Type genericFilter = null;
		if (IGenericEvent.class.isAssignableFrom(params[0])) {
			Type t = m.getGenericParameterTypes()[0];
			if (t instanceof ParameterizedType pt) {
				Type arg = pt.getActualTypeArguments()[0];
				if (arg instanceof ParameterizedType apt)
					arg = apt.getRawType();
				if (!(arg instanceof WildcardType))
					genericFilter = arg;
			}
		}
		try {
			m.trySetAccessible();
		} catch (RuntimeException ignored) {
		}
		SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
		EventPriority priority = ann != null ? ann.priority() : EventPriority.NORMAL;
		boolean receiveCanceled = ann != null && ann.receiveCanceled();
		Consumer<Event> call = ev -> {
			try {
				m.invoke(instance, ev);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException re)
					throw re;
				if (cause instanceof Error er)
					throw er;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Cannot call event listener " + m, e);
			}
		};
		listeners.add(new Listener(owner, priority, receiveCanceled, params[0], genericFilter, call, m.toString()));
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, false, consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		addListener(priority, false, consumer);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, priority, receiveCancelled, null, null, (Consumer<Event>) (Consumer<?>) consumer, "lambda " + consumer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, priority, receiveCancelled, eventType, null, (Consumer<Event>) (Consumer<?>) consumer, "lambda " + consumer + " for " + eventType.getName()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, EventPriority.NORMAL, false, null, genericClassFilter, (Consumer<Event>) (Consumer<?>) consumer, "lambda " + consumer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, priority, receiveCancelled, eventType, genericClassFilter, (Consumer<Event>) (Consumer<?>) consumer, "lambda " + consumer));
	}

	@Override
	public void unregister(Object object) {
		listeners.removeIf(l -> l.owner == object);
	}

	@Override
	public boolean post(Event event) {
		if (shutdown)
			return false;
		List<Listener> ordered = new ArrayList<>(listeners);
		ordered.sort(Comparator.<Listener>comparingInt(l -> l.priority.ordinal()).thenComparingLong(l -> l.seq));
		for (Listener l : ordered) {
			if (l.eventType != null && !l.eventType.isInstance(event))
				continue;
			if (l.genericFilter != null) {
				if (!(event instanceof IGenericEvent<?> ge) || ge.getGenericType() != l.genericFilter)
					continue;
			}
			if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled)
				continue;
			event.setPhase(l.priority);
			if (l.eventType != null)
				l.target.accept(event);
			else
				invokeUntyped(l, event);
		}
		return event.isCancelable() && event.isCanceled();
	}

	/**
	 * A lambda listener's event type is erased; its own cast rejects other events. A ClassCastException thrown right at
	 * this call (not deeper inside the listener) means "not my type", and is remembered per event class.
	 */
	private void invokeUntyped(Listener l, Event event) {
		Boolean known = l.accepts.get(event.getClass());
		if (known != null && !known)
			return;
		try {
			l.target.accept(event);
			l.accepts.put(event.getClass(), Boolean.TRUE);
		} catch (ClassCastException e) {
			StackTraceElement[] st = e.getStackTrace();
			boolean atCall = known == null && st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"));
			if (!atCall)
				throw e;
			l.accepts.put(event.getClass(), Boolean.FALSE);
		}
	}

	@Override
	public void shutdown() {
		shutdown = true;
	}

	@Override
	public void start() {
		shutdown = false;
	}

	/** Stand-in helper: drops every listener (used nowhere by the mod). */
	public void clear() {
		listeners.clear();
	}
}
