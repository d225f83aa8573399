package logging;

public class ExceptionLogger extends Logger {}
