package recordlist;

// RecordListSorter: the type the Dagger component gives recordListSorterProvider; no member is used.
public class RecordListSorter {
}
