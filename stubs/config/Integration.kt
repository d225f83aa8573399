// Stand-in for the marketing SDK's integration entry (not served).
package config

class Integration
