// Stand-in for the marketing SDK's push-token state (not served).
package model

class TokenState
