package paging;

// PagingConfig: the type the Dagger component gives pagingConfigProvider; no member is used.
public class PagingConfig {
}
