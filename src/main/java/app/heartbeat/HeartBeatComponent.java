package app.heartbeat;

/** Marks a component that wants heart beats recorded; HeartBeatController keeps all of them. */
public interface HeartBeatComponent {
}
