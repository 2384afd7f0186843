package presentation;

// AppItemMapper: the type the Dagger component gives appItemMapperProvider; no member is used.
public class AppItemMapper {
}
