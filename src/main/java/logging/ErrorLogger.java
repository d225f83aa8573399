package logging;

public class ErrorLogger extends Logger {}
