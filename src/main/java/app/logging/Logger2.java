package app.logging;

public class Logger2 extends logging.Logger2 {}
