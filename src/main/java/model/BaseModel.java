package model;

/** Common type of the models a list row carries to its click listener. */
public class BaseModel {
}
