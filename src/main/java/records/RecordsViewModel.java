package records;

// RecordsViewModel: the type the Dagger component gives recordsViewModelProvider; no member is used.
public class RecordsViewModel {
}
