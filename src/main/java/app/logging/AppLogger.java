package app.logging;

public class AppLogger extends logging.AppLogger {}
