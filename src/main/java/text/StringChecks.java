package text;

public class StringChecks extends app.text.StringChecks {}
