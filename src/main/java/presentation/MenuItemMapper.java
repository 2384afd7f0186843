package presentation;

// MenuItemMapper: the type the Dagger component gives menuItemMapperProvider; no member is used.
public class MenuItemMapper {
}
