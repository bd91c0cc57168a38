package model;

/** Base of the data sources a presenter reads from. */
public abstract class BaseModel {
}
