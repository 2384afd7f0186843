package presentation;

// ClientListMapper: the type the Dagger component gives clientListMapperProvider; no member is used.
public class ClientListMapper {
}
