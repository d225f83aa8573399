package app.durations
