package presentation;

// AppIconMapper: the type the Dagger component gives appIconMapperProvider; no member is used.
public class AppIconMapper {
}
