package repository;

// FormRepositoryImpl: the type of formRepository in the Dagger component; no member is used.
public class FormRepositoryImpl {
}
