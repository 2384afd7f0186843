package presentation;

// ClientItemMapper: the type the Dagger component gives clientItemMapperProvider; no member is used.
public class ClientItemMapper {
}
