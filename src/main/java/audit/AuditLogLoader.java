package audit;

// Loads audit log entries; the component only names it as a provider type.
public class AuditLogLoader {
}
