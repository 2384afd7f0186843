package web;

// View model of the web content screen; a key of the component's view model map.
public class WebContentViewModel {
}
