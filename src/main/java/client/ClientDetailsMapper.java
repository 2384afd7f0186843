package client;

// Maps a client's details; the component only names it as a provider type.
public class ClientDetailsMapper {
}
